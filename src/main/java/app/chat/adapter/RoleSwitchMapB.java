/*
 * Same Role-ordinal table as RoleSwitchMap: the Role.B slot holds 1, every other slot 0, and a
 * NoSuchFieldError during setup leaves the table unchanged.
 */
package app.chat.adapter;

import com.selviro.ai.constant.Role;

public abstract class RoleSwitchMapB {

    public static final int[] $SwitchMap$com$selviro$ai$constant$Role = new int[Role.values().length];

    static {
        try {
            $SwitchMap$com$selviro$ai$constant$Role[Role.B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
