package support

import kotlin.KotlinVersion

/**
 * Kotlin version 1.4.20.
 */
public val current: KotlinVersion
    get() = KotlinVersion(1, 4, 20)
