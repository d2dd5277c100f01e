// Stand-in for Architectury's Env: the logical side a packet is handled on.
package dev.architectury.utils;

public enum Env {
    CLIENT
}
