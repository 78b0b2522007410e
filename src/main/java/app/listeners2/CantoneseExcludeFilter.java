/*
 * Predicate that keeps every LanguageListItem except one whose getLang equals "cn_cantonese"; a
 * null language code is kept, since equals on the literal returns false.
 */
package app.listeners2;

import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.SimulInterpActivity;

import java.util.function.Predicate;

public final class CantoneseExcludeFilter implements Predicate {

    public CantoneseExcludeFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        LanguageListItem languageListItem = (LanguageListItem) obj;
        int i = SimulInterpActivity.DEFAULT_VALUE;
        return !"cn_cantonese".equals(languageListItem.getLang());
    }
}
