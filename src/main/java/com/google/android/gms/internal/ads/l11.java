/*
 * Times tasks and writes the results as strings into the map d.a. Calling i records a task's start
 * time in c. A later j (success) or e (failure) stores "task.<name>" with "s." or "f." followed by
 * the elapsed clock difference. Labels from the constructor are indexed in f by their c task. When
 * such a task finishes, a() also stores "label.<a>", timed from the start of the label's own b
 * task.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Set;

public final class l11 implements wp1 {
    public final timing.TimeSource e;
    public final HashMap c;
    public final HashMap f = new HashMap();
    public final g11 d;

    public l11(g11 sink, Set<k11> labels, timing.TimeSource clock) {
        this.d = sink;
        this.c = new HashMap();
        for (k11 label : labels) {
            // Two labels with the same c task overwrite each other, so only the last one is kept.
            this.f.put(label.c, label);
        }
        this.e = clock;
    }

    public final void a(tp1 task, boolean succeeded) {
        // Callers check f.containsKey(task) first. The start time comes from the label's b task,
        // which may differ from the task that finished.
        tp1 labelTask = ((k11) this.f.get(task)).b;
        // Example: b started at 1000 and the clock now reads 1250, so a success stores "s.250" and
        // a failure stores "f.250".
        String str = true != succeeded ? "f." : "s.";
        if (this.c.containsKey(labelTask)) {
            long now = this.e.now();
            long longValue = ((Long) this.c.get(labelTask)).longValue();
            this.d.a.put("label.".concat(((k11) this.f.get(task)).a), str.concat(String.valueOf(Long.toString(now - longValue))));
        }
    }

    @Override
    public final void p(String str) {
    }

    @Override
    public final void e(tp1 task, String str, Throwable th) {
        // A task with no start recorded by i gets no "task." entry, but it can still produce a
        // label entry below.
        if (this.c.containsKey(task)) {
            long now = this.e.now();
            long longValue = ((Long) this.c.get(task)).longValue();
            this.d.a.put("task.".concat(String.valueOf(str)), "f.".concat(String.valueOf(Long.toString(now - longValue))));
        }
        if (this.f.containsKey(task)) {
            a(task, false);
        }
    }

    @Override
    public final void j(tp1 task, String str) {
        if (this.c.containsKey(task)) {
            long now = this.e.now();
            long longValue = ((Long) this.c.get(task)).longValue();
            this.d.a.put("task.".concat(String.valueOf(str)), "s.".concat(String.valueOf(Long.toString(now - longValue))));
        }
        if (this.f.containsKey(task)) {
            a(task, true);
        }
    }

    @Override
    public final void i(tp1 task, String str) {
        // Calling i again for the same task replaces the earlier start time.
        this.c.put(task, Long.valueOf(this.e.now()));
    }
}
