/*
 * Gson type token for List<SimulInterpListItem>, used to read stored entity data.
 */
package app.viewmodel2;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SimulInterpInfoReadToken extends TypeToken<List<SimulInterpListItem>> {
}
