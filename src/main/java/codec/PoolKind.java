package codec;

/**
 * Fixed numbers of a codec adapter factory (its pool kinds and sizes), each by its short name,
 * and the mapping of a position or time value onto the caller's scale.
 */
public interface PoolKind {
    int A();
    int B();
    int D();
    int E();
    int F();
    int G();
    int H();
    int J();
    int K();
    int M();
    int N();
    int P();
    int Q();
    int R();
    int T();
    int U();
    int W();
    int Y();
    int Z();
    int c();
    int d0();
    int e();
    int f();
    int f0();
    int g();
    int g0();
    int h0();
    int i();
    int j();
    int j0();
    int l0();
    int m();
    int m0();
    int n0();
    int o();
    int p();
    int r0();
    int s0();
    int t();
    int u();
    int v();
    int v0();
    int w();
    int x();
    long identity(long value);
}
