package nl.selsaria.android.model

import com.squareup.moshi.Types
import moe.banana.jsonapi2.ObjectDocument
import nl.selsaria.android.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonApiModelTest {
    private val moshi = NetworkModule.provideMoshi(NetworkModule.provideResourceAdapterFactory())

    private fun <T> read(type: Class<T>, json: String): T =
        moshi.adapter<ObjectDocument<T>>(Types.newParameterizedType(ObjectDocument::class.java, type)).fromJson(json)!!.get()

    @Test
    fun userResolvesItsIncludedProfile() {
        val user = read(User::class.java, """{"data":{"type":"user","id":"4","attributes":{"name_full":"Jan Jansen","email":"jan@example.nl",
            "created_at":"2024-01-02T10:00:00+00:00"},"relationships":{"profile":{"data":{"type":"profile","id":"9"}}}},
            "included":[{"type":"profile","id":"9","attributes":{"working_schedule":{"monday":8,"tuesday":0,"wednesday":6,
            "thursday":8,"friday":4,"saturday":0,"sunday":0}}}]}""")

        assertEquals("Jan Jansen", user.nameFull)
        assertEquals(6, user.getProfile_2()!!.working_schedule!!.getScheduleForDay(3))
    }

    @Test
    fun logResolvesItsIncludedContactAndSubject() {
        val log = read(Log::class.java, """{"data":{"type":"log","id":"12","attributes":{"description":"Gesprek",
            "started_at":"2024-03-04T09:00:00+00:00","ended_at":"2024-03-04T09:05:00+00:00"},
            "relationships":{"contact":{"data":{"type":"contact","id":"101"}},"subject":{"data":{"type":"subject","id":"5"}}}},
            "included":[{"type":"contact","id":"101","attributes":{"name":"Bakkerij De Vries","type":"company"}},
            {"type":"subject","id":"5","attributes":{"source_id":3}}]}""")

        assertEquals("12", log.id)
        assertEquals("Bakkerij De Vries", log.getContact()!!.name)
        assertEquals(3, log.getSubject()!!.sourceId)
    }
}
