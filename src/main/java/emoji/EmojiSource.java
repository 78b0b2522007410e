package emoji;

/** The emoji metadata of a bundled emoji font: how many emoji entries it lists. */
public interface EmojiSource {
    int size();
}
