/*
 * Gson type token for List<SimulInterpListItem>, used to write the cached list.
 */
package app.viewmodel2;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SimulInterpCacheWriteToken extends TypeToken<List<SimulInterpListItem>> {
}
