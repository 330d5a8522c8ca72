/*
 * Supplies the three RxJava schedulers for computation, I/O and UI work.
 */
package com.pellelix.dressdesigns.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
