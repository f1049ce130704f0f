// Stand-in for Minecraft's ItemGroup (intermediary class_1761): only named by the tab keys.
package net.minecraft;

public class class_1761 {
}
