package track;

/** Receives the tracks an extractor finds. */
public interface ExtractorSink {
    SampleOutput track(int id, int type);
}
