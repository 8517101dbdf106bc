// Stand-ins for the data transport runtime's scheduler settings under app names that no registry serves: they
// hand on to the runtime's public SchedulerConfig builders.
package app.scheduling

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock

/** How one priority's uploads are spaced (ms) and what the device must be doing. */
class PriorityConfig(
    val delta: Long,
    val maxAllowedDelay: Long,
    val flags: Set<SchedulerConfig.Flag>
)

/** The runtime's scheduler settings for the given clock; the builder refuses a priority left out. */
fun SchedulerSettings(clock: Clock, configs: Map<Priority, PriorityConfig>): SchedulerConfig {
    val builder = SchedulerConfig.builder().setClock(clock)
    for ((priority, config) in configs) {
        builder.addConfig(
            priority,
            SchedulerConfig.ConfigValue.builder()
                .setDelta(config.delta)
                .setMaxAllowedDelay(config.maxAllowedDelay)
                .setFlags(config.flags)
                .build()
        )
    }
    return builder.build()
}
