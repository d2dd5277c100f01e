// Stand-in for Forge's CapabilityToken: an anonymous subclass carries the capability type in its generic superclass.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    /** The binary name of T, read from the anonymous subclass's generic superclass. */
    protected final String getType() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType parameterized) type = parameterized.getRawType();
        return type instanceof Class<?> cls ? cls.getName() : type.getTypeName();
    }
}
