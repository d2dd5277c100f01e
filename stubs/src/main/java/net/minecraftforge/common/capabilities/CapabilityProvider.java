// Stand-in for Forge's CapabilityProvider: the capabilities attached to an object (entities) through
// AttachCapabilitiesEvent, queried, saved under "ForgeCaps" and invalidated.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> capabilities;
    private List<Runnable> invalidationListeners = List.of();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /**
     * Posts AttachCapabilitiesEvent for this object once and keeps what the listeners attached.
     * Runs on first use if the owner has not called it.
     */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        if (capabilities != null) return;
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
        invalidationListeners = new ArrayList<>(event.getListeners());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        gatherCapabilities();
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) return result;
        }
        return LazyOptional.empty();
    }

    /** Each serializable capability's tag under its key. */
    protected final CompoundTag serializeCaps() {
        gatherCapabilities();
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            if (entry.getValue() instanceof INBTSerializable<?> serializable) {
                tag.m_128365_(entry.getKey().toString(), serializable.serializeNBT());
            }
        }
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        gatherCapabilities();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            String key = entry.getKey().toString();
            if (entry.getValue() instanceof INBTSerializable serializable && tag.m_128441_(key)) {
                serializable.deserializeNBT((Tag) tag.m_128423_(key));
            }
        }
    }

    /** Runs the invalidation listeners the attachers registered; queries then answer empty. */
    public void invalidateCaps() {
        valid = false;
        for (Runnable listener : invalidationListeners) listener.run();
    }
}
