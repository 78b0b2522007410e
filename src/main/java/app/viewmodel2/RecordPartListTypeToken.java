package app.viewmodel2;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import app.reflect.GenericType;

/**
 * Decodes partListJson back into a List<RecordPartListItem> in populateFromEntity.
 */
class RecordPartListTypeToken extends GenericType<List<RecordPartListItem>> {
}
