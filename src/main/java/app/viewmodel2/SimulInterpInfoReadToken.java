package app.viewmodel2;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import p9.a_2;

class SimulInterpInfoReadToken extends a_2<List<SimulInterpListItem>> {
}
