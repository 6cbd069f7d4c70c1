/*
 * Checks CountryAdapter's filtering against the full Repository list, using a test subclass that
 * matches a country by name prefix or exact code. The filter runs asynchronously, so filtered()
 * starts it and pumps the main looper until the completion callback has run and the adapter's list
 * has been updated.
 */
package app.cyletec.libcountrycodepicker

import com.solviria.eventsthatflow.ProgramRun
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cyletec.libcountrycodepicker.data.CountryData
import app.cyletec.libcountrycodepicker.data.Repository
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CountryAdapterTest {

    @After
    fun end() = ProgramRun.end()

    private class Adapter : CountryAdapter<RecyclerView.ViewHolder>() {
        // Name and code are lower-cased in the default locale; the query is compared exactly as it
        // arrives here.
        override fun filterCode(data: CountryData, query: String) =
            data.name.lowercase(Locale.getDefault()).startsWith(query) || data.code.lowercase(Locale.getDefault()) == query

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private fun Adapter.filtered(query: String): List<String> {
        var done = false
        // The callback sets done. After 5 s the loop gives up without failing, so a late filter
        // shows up as a wrong list, not as a timeout.
        filter.filter(query) { done = true }
        val until = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Fifty more idle rounds, about 250 ms of sleep, let work posted after the callback run
        // before currentList is read.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return currentList.map { it.code }
    }

    @Test
    fun filtersTheRepositoryByNameAndByCode() {
        val adapter = Adapter()
        assertEquals(Repository.data.size, adapter.currentList.size)
        assertEquals(listOf("IL", "IL"), adapter.filtered("Isr"))
        assertEquals(listOf("DK", "DE"), adapter.filtered(" DE "))
        assertEquals(emptyList<String>(), adapter.filtered("zzz"))
        // An empty query gives back every country again.
        assertEquals(Repository.data.size, adapter.filtered("").size)
    }
}
