/*
 * Gson TypeToken for List<RecordPartListItem>, used to write and read record part lists.
 */
package app.viewmodel2;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RecordPartListTypeToken extends TypeToken<List<RecordPartListItem>> {
}
