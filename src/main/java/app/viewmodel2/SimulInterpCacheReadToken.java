/*
 * Gson type token for List<SimulInterpListItem>, used to read the cached list.
 */
package app.viewmodel2;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SimulInterpCacheReadToken extends TypeToken<List<SimulInterpListItem>> {
}
