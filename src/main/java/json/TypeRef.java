package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JSON reading and writing: a subclass such as
 * {@code class ChatListType extends TypeRef<List<AIChatListItem>>} keeps List<AIChatListItem>
 * readable at runtime despite erasure.
 */
public abstract class TypeRef<T> {
    public final Type type;

    protected TypeRef() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeRef must be subclassed with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return this.type;
    }
}
