package app.viewmodel2;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import p9.a_2;

/**
 * Subclassed so getType() keeps List<SimulInterpListItem> when writing the cache.
 */
class SimulInterpCacheWriteToken extends a_2<List<SimulInterpListItem>> {
}
