/*
 * Captures List<RecordPartListItem> as a Gson TypeToken for generic JSON conversion.
 */
package app.viewmodel2;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PartListTypeToken extends TypeToken<List<RecordPartListItem>> {
}
