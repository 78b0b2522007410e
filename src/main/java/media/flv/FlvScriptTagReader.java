/*
 * Extracts the stream duration and a keyframe seek table from FLV SCRIPTDATA tags. readMetadataTag
 * accepts only a tag whose body starts with the AMF string onMetaData followed by an ECMA array.
 * It decodes that array with the AMF readers and copies the duration and keyframe lists into the
 * public fields, which callers read afterwards. readAmfValue dispatches on the type byte, and the
 * object and array readers call back into it for nested values, so one pass consumes a whole
 * nested structure. No samples are produced, so output goes to a DummyTrackOutput.
 */
package media.flv;

import extractor.DummyTrackOutput;

import reader.TagPayloadReader;

import util.ParsableByteArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses FLV SCRIPTDATA tags containing metadata info from an FLV stream. Provides track duration
 * and keyframe seek table.
 */
public final class FlvScriptTagReader extends TagPayloadReader {

    /**
     * These are the values of the one-byte AMF type marker that readAmfValue understands; any
     * other marker yields null.
     */
    private static final int AMF_TYPE_NUMBER = 0;
    private static final int AMF_TYPE_BOOLEAN = 1;
    private static final int AMF_TYPE_STRING = 2;
    private static final int AMF_TYPE_OBJECT = 3;
    private static final int AMF_TYPE_ECMA_ARRAY = 8;
    private static final int AMF_TYPE_STRICT_ARRAY = 10;
    private static final int AMF_TYPE_DATE = 11;

    /**
     * Keeps its initial value unless the metadata holds a positive numeric duration.
     */
    public long durationUs = -9223372036854775807L;
    /**
     * Parallel arrays: index i of both describes the same keyframe, and both stay empty unless a
     * complete table was read.
     */
    public long[] keyframeTimesUs;
    public long[] keyframePositions;

    public FlvScriptTagReader() {
        super(8, new DummyTrackOutput());
        keyframeTimesUs = new long[0];
        keyframePositions = new long[0];
    }

    @SuppressWarnings({"UnusedVariable"})
    public final boolean readMetadataTag(long timeUs, ParsableByteArray data) {
        String metadtaTagName;
        // The type byte is read before the name, so a tag whose first value is not a string is
        // rejected without reading the rest of the body.
        if (data.readUnsignedByte() != AMF_TYPE_STRING
                || !"onMetaData".equals(metadtaTagName = readAmfString(data))) {
            // do nothing w/o 'onMetaData'
            return false;
        }

        if (data.readUnsignedByte() != AMF_TYPE_ECMA_ARRAY) {
            // do nothing with other tags.
            return false;
        }

        HashMap<String, Object> metaDatas = readAmfEcmaArray(data);

        Object durationObj = metaDatas.get("duration");
        if (durationObj instanceof Double) {
            double durationInSeconds = (Double) durationObj;
            if (durationInSeconds > 0.0) {
                // Seconds become microseconds with truncation: 12.5 s gives 12500000 us.
                this.durationUs = (long) (durationInSeconds * 1000000);
            }
        }

        Object keyFramesObj = metaDatas.get("keyframes");
        if (keyFramesObj instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> keyframes = (Map<String, Object>) keyFramesObj;
            Object filepositionsObj = keyframes.get("filepositions");
            Object timesObj = keyframes.get("times");
            // If either list is missing or not a list, the arrays keep whatever they held before
            // this call.
            if (filepositionsObj instanceof List && timesObj instanceof List) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                List<Object> filePositions = (List) filepositionsObj;
                @SuppressWarnings({"unchecked", "rawtypes"})
                List<Object> times = (List) timesObj;
                // The times list sets the length, so extra file positions are ignored and a short
                // positions list yields null entries.
                int count = times.size();
                keyframeTimesUs = new long[count];
                keyframePositions = new long[count];
                for (int i = 0; i < count; i++) {
                    Object position = i < filePositions.size() ? filePositions.get(i) : null;
                    Object time = times.get(i);
                    // Example: times [0.0, 2.0] with positions [13.0, 4096.0] give times of 0 and
                    // 2000000 us and positions 13 and 4096.
                    if (time instanceof Double && position instanceof Double) {
                        keyframeTimesUs[i] = (long) ((Double) time * 1000000);
                        keyframePositions[i] = ((Double) position).longValue();
                    } else {
                        // One non-numeric or missing entry discards the whole table, so a partial
                        // table is never kept.
                        keyframeTimesUs = new long[0];
                        keyframePositions = new long[0];
                        break;
                    }
                }
            }
        }
        // Always returns false, since metadata tags never produce a sample.
        return false;
    }

    /**
     * An unknown type reads no bytes and returns null, which the callers below skip without
     * storing.
     */
    public static Serializable readAmfValue(int type, ParsableByteArray data) {
        switch (type) {
            case AMF_TYPE_NUMBER -> {
                return readAmfDouble(data);
            }
            case AMF_TYPE_BOOLEAN -> {
                return readAmfBoolean(data);
            }
            case AMF_TYPE_STRING -> {
                return readAmfString(data);
            }
            case AMF_TYPE_OBJECT -> {
                return readAmfObject(data);
            }
            case AMF_TYPE_ECMA_ARRAY -> {
                return readAmfEcmaArray(data);
            }
            case AMF_TYPE_STRICT_ARRAY -> {
                return readAmfStrictArray(data);
            }
            case AMF_TYPE_DATE -> {
                return readAmfDate(data);
            }
            default -> {
                return null;
            }
        }
    }

    private static Double readAmfDouble(ParsableByteArray data) {
        return Double.longBitsToDouble(data.readLong());
    }

    private static Boolean readAmfBoolean(ParsableByteArray data) {
        // Only a byte of 1 is true; every other value reads as false.
        int value = data.readUnsignedByte();
        Boolean result;
        if (value == 1) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static String readAmfString(ParsableByteArray data) {
        int size = data.readUnsignedShort();
        // The start offset is saved before skipping so the string can be built straight from the
        // backing array; the bytes are decoded with the platform default charset.
        int position = data.position;
        data.skipBytes(size);
        return new String(data.data, position, size);
    }

    private static HashMap<String, Object> readAmfObject(ParsableByteArray data) {
        HashMap<String, Object> result = new HashMap<>();
        while (true) {
            String key = readAmfString(data);
            int valueType = data.readUnsignedByte();
            // A type byte of 9 ends the object, and the key read just before it is discarded.
            if (valueType == 9) {
                break;
            }
            Serializable value = readAmfValue(valueType, data);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    public static HashMap<String, Object> readAmfEcmaArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        // The initial capacity is capped by the bytes left, so a huge declared count does not size
        // the map beyond what the data could hold.
        HashMap<String, Object> result = new HashMap<>(Math.min(count, data.limit - data.position));
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            int valueType = data.readUnsignedByte();
            Serializable value = readAmfValue(valueType, data);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    private static ArrayList<Object> readAmfStrictArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        ArrayList<Object> result = new ArrayList<>(Math.min(count, data.limit - data.position));
        for (int i = 0; i < count; i++) {
            int type = data.readUnsignedByte();
            Serializable value = readAmfValue(type, data);
            // Entries of unknown type are left out, so the list can be shorter than the declared
            // count and later indices shift down.
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }

    private static Date readAmfDate(ParsableByteArray data) {
        // The AMF number is truncated to whole milliseconds for the Date constructor.
        Date date = new Date((long) readAmfDouble(data).doubleValue());
        // time zone, UI16
        data.skipBytes(2);
        return date;
    }
}
