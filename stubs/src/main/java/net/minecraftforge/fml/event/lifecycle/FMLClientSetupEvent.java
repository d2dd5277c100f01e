// Stand-in for Forge's FMLClientSetupEvent, posted on the MOD bus at start on the client.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
