/*
 * Value object pairing a work spec id with an integer state, both checked by helpers at
 * construction. Equality and hashing use both fields, and toString renders the state through a0_2.
 */
package app.work;

import com.umeng.analytics.pro.a0_2;

import util.StringUtil2;
import app.core.DebugLog;

public final class IdAndState {
    public final int state;
    public final String workSpecId;

    public IdAndState(int state, String workSpecId) {
        com.google.android.material.textfield.e_2.k(workSpecId, "id");
        StringUtil2.validateState(state, "state");
        this.workSpecId = workSpecId;
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        IdAndState endpoint = (IdAndState) other;
        if (!com.google.android.material.textfield.e_2.areEqual(this.workSpecId, endpoint.workSpecId)) {
            return false;
        }
        return this.state == endpoint.state;
    }

    public int hashCode() {
        // The hash is the state's DebugLog.hashInt value plus 31 times the id's hash, so it
        // matches equals on the same two fields.
        return DebugLog.hashInt(this.state) + (this.workSpecId.hashCode() * 31);
    }

    public String toString() {
        return "IdAndState(id=" + this.workSpecId + ", state=" + a0_2.D(this.state) + ")";
    }
}
