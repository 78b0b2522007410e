package app.collection;

import java.util.HashMap;

/** A map of named values (SpeechManager builds four empty ones and keeps none). */
public final class ValueMap extends HashMap<String, Object> {
}
