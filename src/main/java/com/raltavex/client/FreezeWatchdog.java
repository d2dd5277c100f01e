package com.raltavex.client;

import com.mojang.logging.LogUtils;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Client-thread freeze watchdog.
 *
 * An independent daemon thread runs alongside the game. Every client tick records the time
 * in {@link #LAST_PAT}; if no tick has been seen for {@link #STALL_MS} while the client is
 * active, every thread's stack is captured via {@link ThreadMXBean} and written to the logs
 * folder, so a freeze leaves a trace of where the render thread was parked.
 */
public final class FreezeWatchdog {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final long STALL_MS = 45_000;   // tick gap that counts as a freeze
    private static final long CHECK_MS = 10_000;   // watchdog poll interval
    private static final long RECHECK_MS = 50_000; // wait before re-dumping a stuck stall
    private static final int MAX_DUMPS_PER_STALL = 3;

    // Time of the last client tick; the daemon thread measures the gap since then.
    private static final AtomicLong LAST_PAT = new AtomicLong(System.currentTimeMillis());
    /**
     * Reset on the client thread and counted on the watchdog thread; volatile so each side sees
     * the other's writes.
     */
    private static volatile int dumpsThisStall;
    private static final AtomicBoolean STARTED = new AtomicBoolean(false);

    private FreezeWatchdog() {}

    /** Installs the tick listener and the watchdog thread, once. */
    public static void init() {
        // Only the first call installs anything; later or concurrent calls return here.
        if (!STARTED.compareAndSet(false, true)) {
            return;
        }
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent event) -> {
            // END phase only, so each tick records one time.
            if (event.phase == TickEvent.Phase.END) {
                LAST_PAT.set(System.currentTimeMillis());
                dumpsThisStall = 0; // a tick ran: not stalled -> re-arm
            }
        });

        Thread dog = new Thread(FreezeWatchdog::watchLoop, "Raltavex-FreezeWatchdog");
        // Daemon, so this thread never keeps the JVM alive at exit.
        dog.setDaemon(true);
        dog.start();
    }

    private static void watchLoop() {
        while (true) {
            try {
                Thread.sleep(CHECK_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the watchdog for good.
                return;
            }

            Minecraft client = Minecraft.m_91087_();
            // No client, or the client is not active: nothing to watch.
            if (client == null || !client.m_91396_()) {
                continue;
            }

            long idle = System.currentTimeMillis() - LAST_PAT.get();
            // Polling every 10 s means the first dump comes after 45 to 55 s without a tick. Later
            // dumps follow about 50 s apart, at most three per stall, until a tick resets the
            // count.
            if (idle < STALL_MS || dumpsThisStall >= MAX_DUMPS_PER_STALL) {
                continue;
            }

            // Counted before writing, so a dump that fails still uses up one of the three.
            dumpsThisStall++;
            writeDump(idle);

            // Don't spin hot on a still-frozen thread.
            try {
                Thread.sleep(RECHECK_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void writeDump(long idleMs) {
        // Dumps are at least 50 s apart, so second-resolution names do not collide.
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
        Path out = FMLPaths.GAMEDIR.get().resolve("logs").resolve("raltavex-freeze-" + stamp + ".txt");
        try {
            ThreadMXBean mx = ManagementFactory.getThreadMXBean();
            StringBuilder sb = new StringBuilder(64 * 1024);
            // Integer division truncates: 47999 ms reads as 47 seconds.
            sb.append("The client render thread has not ticked for ").append(idleMs / 1000).append(" seconds.\n");
            sb.append("Thread dump written automatically by FreezeWatchdog.\n");
            sb.append("Look for a thread named 'Render thread' and the frame it is parked in.\n\n");

            // Returns null, not an empty array, when no threads are deadlocked.
            long[] deadlocked = mx.findDeadlockedThreads();
            if (deadlocked != null) {
                sb.append("!! The JVM reports DEADLOCKED threads: ").append(Arrays.toString(deadlocked)).append("\n\n");
            }

            // Asks for locked monitors and synchronizers too, so the lock each thread holds or
            // waits on is listed.
            for (ThreadInfo t : mx.getThreadInfo(mx.getAllThreadIds(), true, true)) {
                // A thread that ended since its id was read has no info.
                if (t == null) {
                    continue;
                }
                sb.append('"').append(t.getThreadName()).append("\" #").append(t.getThreadId())
                        .append(' ').append(t.getThreadState());
                if (t.getLockName() != null) {
                    sb.append(" waiting on ").append(t.getLockName());
                }
                sb.append('\n');
                for (StackTraceElement frame : t.getStackTrace()) {
                    sb.append("\tat ").append(frame).append('\n');
                }
                sb.append('\n');
            }

            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
            LOGGER.error("[Raltavex] Client appears frozen ({} s without a tick) -- wrote thread dump to {}",
                    idleMs / 1000, out);
        } catch (Throwable t) {
            // Diagnostics must never themselves be a crash source.
            LOGGER.error("[Raltavex] FreezeWatchdog failed to write thread dump", t);
        }
    }
}
