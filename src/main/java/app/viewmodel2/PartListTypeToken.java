package app.viewmodel2;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import app.reflect.GenericType;

/**
 * Describes List<RecordPartListItem> as a runtime type for JSON conversion.
 */
class PartListTypeToken extends GenericType<List<RecordPartListItem>> {
}
