// Stand-in for Forge's LazyOptional: a capability instance resolved on first use, emptied by invalidate().
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(Supplier<T> instanceSupplier) {
        this.supplier = instanceSupplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T getValue() {
        if (!isValid || supplier == null) return null;
        // Forge resolves under a lock, so two threads cannot both call the supplier; this stub has
        // no lock.
        if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
        return resolved;
    }

    public boolean isPresent() {
        return supplier != null && isValid;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = getValue();
        if (value != null) consumer.accept(value);
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return isPresent() ? Optional.ofNullable(mapper.apply(getValue())) : Optional.empty();
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        T value = getValue();
        return value != null && predicate.test(value) ? Optional.of(value) : Optional.empty();
    }

    public T orElse(T other) {
        T value = getValue();
        return value != null ? value : other;
    }

    /** After this the optional is empty for everyone holding it. */
    public void invalidate() {
        // Forge also runs the listeners added with addListener here; this stub has no listeners
        // and only clears the flag.
        if (this != EMPTY) isValid = false;
    }
}
