// Stand-in for Forge's FMLCommonSetupEvent, posted on the MOD bus at start.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
