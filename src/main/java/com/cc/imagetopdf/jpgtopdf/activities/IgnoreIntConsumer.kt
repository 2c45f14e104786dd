package com.cc.imagetopdf.jpgtopdf.activities

// Progress callback that ignores the reported value.
object IgnoreIntConsumer : (Int) -> Unit {
    /**
     * Stateless, so one shared instance serves every caller and thread.
     */
    override fun invoke(p1: Int) {}
}
