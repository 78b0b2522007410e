package h1;

/** Decides a text's direction from its first count chars: 0 right-to-left, 1 left-to-right, 2 undecided. */
public interface TextDirectionAlgorithm {
    int checkRtl(CharSequence text, int count);
}
