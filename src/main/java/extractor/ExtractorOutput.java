package extractor;

/** Where an extractor puts what it finds: tracks, the end of the track list, the seek map. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
