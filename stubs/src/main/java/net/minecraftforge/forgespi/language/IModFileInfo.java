// Stand-in for Forge's IModFileInfo: a loaded mod file (the stand-in keeps only its mod id).
package net.minecraftforge.forgespi.language;

public interface IModFileInfo {
}
