package com.drarivio.pati.data

import com.drarivio.pati.AppRun
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.Moment
import com.drarivio.pati.net.error.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's rules that the screens rest on: posting, pages by timeline, a topic's order, the events that lists follow. */
@RunWith(RobolectricTestRunner::class)
class MomentRepositoryTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    private val feed = MomentRepository.instance()

    /**
     * Every post uses the same place name and coordinates, and the topic id is sent as a string or
     * as null.
     */
    private fun post(text: String, topicId: Long? = null) =
        feed.send(topicId?.toString(), text, emptyList(), null, null, "Shenzhen-Park", 114.0, 22.5, 1).blockingGet()

    @Test
    fun postsAreListedNewestFirstPageByPageAndRefusedWhenEmptyOrOnAClosedTopic() {
        AppRun.signIn("13800000003")
        val events = mutableListOf<Moment>()
        // Subscribed before posting and disposed after, so events holds exactly the moments
        // emitted for these eleven posts, in order.
        val watching = feed.momentEvents.subscribe { events += it }
        val posted = (1..11).map { post("post $it", 1) }
        watching.dispose()
        assertEquals(posted, events)

        // Page one of user 10003's moments, from timeline 0, holds ten items: posts 11 down to 2.
        // The next page starts after the last item's timeline and holds post 1, then the seeded
        // moment.
        val first = feed.moments(10003, 0).blockingGet()
        assertEquals((11 downTo 2).map { "post $it" }, first.map { it.text })
        val second = feed.moments(10003, first.last().timeline).blockingGet()
        assertEquals(listOf("post 1", "Karaoke with friends"), second.map { it.text })

        for ((text, topic, code) in listOf(Triple("  ", null, 110001), Triple("old", 4L, 110002))) {
            val refused = runCatching { post(text, topic) }.exceptionOrNull()!!
            // blockingGet may wrap the ApiException, so the cause is unwrapped when one is
            // present.
            assertEquals(code, ((refused.cause ?: refused) as ApiException).code)
        }
    }

    @Test
    fun aTopicsHotOrderFollowsLikesAndPagesAfterTheLastShown() {
        AppRun.signIn("13800000001")
        // With order argument 2, moment 4 leads topic 1 at first. Unliking 4 leaves it one like,
        // and liking 2 raises it to two, which puts 2 ahead. Passing the liked moment's timeline
        // fetches only what follows it. Order argument 1 keeps 4 before 2 whatever the likes.
        assertEquals(listOf(4L, 2L), feed.topicMoments(1, 2, 0).blockingGet().map { it.id })
        assertEquals(1, feed.like(4, false).blockingGet().likeCount)
        val liked = feed.like(2, true).blockingGet()
        assertTrue(liked.liked)
        assertEquals(2, liked.likeCount)
        assertEquals(listOf(2L, 4L), feed.topicMoments(1, 2, 0).blockingGet().map { it.id })
        assertEquals(listOf(4L), feed.topicMoments(1, 2, liked.timeline).blockingGet().map { it.id })
        assertEquals(listOf(4L, 2L), feed.topicMoments(1, 1, 0).blockingGet().map { it.id })
    }
}
