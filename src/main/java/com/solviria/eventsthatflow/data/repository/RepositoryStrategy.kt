/*
 * Holds the options a repository reads to choose which of its local and remote sources to skip,
 * whether to run them in parallel or one after another, and whether to delay errors, take only the
 * first result or ask remote first. Builder changes one instance through chained calls, and build
 * hands back that same instance. The companion offers three presets, each created once on first
 * access.
 */
package com.solviria.eventsthatflow.data.repository

class RepositoryStrategy {

    companion object {
        /**
         * The default skips nothing, runs successively and keeps every flag false.
         */
        val default: RepositoryStrategy by lazy {
            RepositoryStrategy()
        }

        val justLocal: RepositoryStrategy by lazy {
            RepositoryStrategy.Builder()
                    .skipRemote()
                    .build()
        }

        val justRemote: RepositoryStrategy by lazy {
            RepositoryStrategy.Builder()
                    .skipLocal()
                    .build()
        }
    }

    /**
     * Each skip call appends, so calling skipLocal twice puts LOCAL in the list twice; nothing
     * here removes entries.
     */
    var skip = mutableListOf<DataSource>()

    var executingType = ExecutingType.SUCCESSIVELY

    var delayError = false

    var takeFirst = false

    var remoteFirst = false

    /**
     * Here we could fine tuning the behaviour of repository for specicif types of requests.
     *
     */
    class Builder {
        private val strategy = RepositoryStrategy()

        fun skipLocal(): Builder {
            strategy.skip.add(DataSource.LOCAL)
            return this
        }

        fun skipRemote(): Builder {
            strategy.skip.add(DataSource.REMOTE)
            return this
        }

        fun parallel(): Builder {
            strategy.executingType = ExecutingType.IN_PARALLEL
            return this
        }

        fun successively(): Builder {
            strategy.executingType = ExecutingType.SUCCESSIVELY
            return this
        }

        fun delayError(delayError: Boolean): Builder {
            strategy.delayError = delayError
            return this
        }

        fun takeFirst(): Builder {
            strategy.takeFirst = true
            return this
        }

        /**
         * The parameter defaults to true, so remoteFirst(false) turns an earlier call back off.
         */
        fun remoteFirst(isFirst: Boolean = true): Builder {
            strategy.remoteFirst = isFirst
            return this
        }

        /**
         * Returns the builder's own instance, not a copy, so builder calls made after build still
         * change the strategy already returned.
         */
        fun build(): RepositoryStrategy {
            return strategy
        }
    }

    override fun toString(): String {
        return "RepositoryStrategy(skip=$skip, executingType=$executingType, delayError=$delayError, takeFirst=$takeFirst, remoteFirst=$remoteFirst)"
    }

    enum class ExecutingType {
        IN_PARALLEL, SUCCESSIVELY
    }

    enum class DataSource {
        LOCAL, REMOTE
    }
}
