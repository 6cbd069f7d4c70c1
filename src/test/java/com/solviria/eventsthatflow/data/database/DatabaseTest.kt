/*
 * Checks the app's SQLite schema and its StorIO mappings on Robolectric's database. One test
 * compares the tables the helper creates with every static TABLE_NAME found by reflection in the
 * contract package. The others build a DefaultStorIOSQLite on the same helper, write entities
 * through it and read them back, or run a local data store against it. Each StorIO instance
 * registers only the type mappings its own test uses. ProgramRun.end runs after every test.
 */
package com.solviria.eventsthatflow.data.database

import com.solviria.eventsthatflow.ProgramRun
import org.robolectric.RuntimeEnvironment
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.solviria.eventsthatflow.data.database.storio.DictionaryWithItemsEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.DictionaryWithItemsEntityPutResolver
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntity
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntity
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.repository.datasource.feed.CompanyFeedLocalDataStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * Built on Robolectric's application when the test instance is made. JUnit makes a new
     * instance for each test method, so each test gets its own helper.
     */
    private val helper = DatabaseHelper(RuntimeEnvironment.getApplication())

    /** TABLE_NAME of every contract class (and of its nested Request) in the contract package. */
    private fun contractTables(): Set<String> {
        // The package name becomes a resource path (dots to slashes), which is then opened as a
        // directory. This needs the compiled contract classes to sit as separate files on disk,
        // since File(URI) accepts only file URIs.
        val pkg = "com.solviria.eventsthatflow.data.database.contract"
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // Nested classes are separate .class files, so a name with its '$' reaches Class.forName
        // and a nested Request's TABLE_NAME is read too. isAccessible allows reading a private
        // static field, and get(null) reads a static one. Classes without the field drop out in
        // mapNotNull.
        return dir.list()!!.filter { it.endsWith(".class") }
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
            .mapNotNull { type ->
                type.declaredFields.firstOrNull { it.name == "TABLE_NAME" && Modifier.isStatic(it.modifiers) }
                    ?.apply { isAccessible = true }?.get(null) as String?
            }
            .toSet()
    }

    @Test
    fun createdDatabaseHoldsEveryContractTable() {
        // Opening the database runs the helper's schema creation on a fresh file, so sqlite_master
        // is filled before the query below.
        val db = helper.readableDatabase
        // generateSequence stops at the first null, which is when moveToNext returns false. use
        // closes the cursor afterwards.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        val named = contractTables()
        // Keeps the check below from passing on an empty set, which would happen if the reflection
        // scan found no contract classes.
        assertTrue(named.size > 50)
        // Set difference: a contract table that was never created appears in the failure message.
        // Extra created tables are allowed.
        assertEquals(emptySet<String>(), named - tables)
    }

    @Test
    fun facilitatorGoesThroughStorIOPutAndGet() {
        // Registered as StorIOProvider registers it.
        val storIO = DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(helper)
            .addTypeMapping(FacilitatorEntity::class.java, FacilitatorEntitySQLiteTypeMapping())
            .build()
        // The copy below changes only city and isFeatured, so the first field, 7, stays the same
        // for both puts.
        val entity = FacilitatorEntity(7, "Ada", "Lovelace", "Dr", "London", "UK", null, "PhD", "FRS",
            "Maths", "Bio", "Ada Lovelace", "/a.png", "Engines", "Speaker", true, "ada@example.org")

        // The second put uses the same key, so it must replace the first row rather than add one.
        storIO.put().`object`(entity).prepare().executeAsBlocking()
        storIO.put().`object`(entity.copy(city = "Paris", isFeatured = false)).prepare().executeAsBlocking()

        // Reads the whole facilitators table, so the single-element expectation also proves that
        // no second row exists.
        val stored = storIO.get().listOfObjects(FacilitatorEntity::class.java)
            .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder().table("facilitators").build())
            .prepare().executeAsBlocking()
        // Data-class equality compares every field, including the changed city and flag.
        assertEquals(listOf(entity.copy(city = "Paris", isFeatured = false)), stored)
    }

    @Test
    fun feedTextDataPutAgainUpdatesItsValue() {
        val storIO = DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(helper)
            .addTypeMapping(FeedTextDataEntity::class.java, FeedTextDataEntitySQLiteTypeMapping())
            .build()

        // Id 31 is put twice with only the third field changed. Expecting one row holding the
        // second value shows that a repeated put updates the row in place.
        storIO.put().`object`(FeedTextDataEntity(31, "link", "https://a.example", true)).prepare().executeAsBlocking()
        storIO.put().`object`(FeedTextDataEntity(31, "link", "https://b.example", true)).prepare().executeAsBlocking()

        val stored = storIO.get().listOfObjects(FeedTextDataEntity::class.java)
            .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder().table("feed_text_data").build())
            .prepare().executeAsBlocking()
        assertEquals(listOf(FeedTextDataEntity(31, "link", "https://b.example", true)), stored)
    }

    /**
     * The mapping is built from the builder on DictionaryItemWithImageEntitySQLiteTypeMapping,
     * with put, get and delete resolvers for the dictionary-with-items type. The test reads items
     * back through the get resolver, so the put resolver must have stored them.
     */
    @Test
    fun dictionaryIsReadBackWithItsItems() {
        // Registered as StorIOProvider registers it.
        val storIO = DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(helper)
            .addTypeMapping(DictionaryWithItemsEntity::class.java,
                DictionaryItemWithImageEntitySQLiteTypeMapping.builder<DictionaryWithItemsEntity>()
                    .putResolver(DictionaryWithItemsEntityPutResolver())
                    .getResolver(DictionaryWithItemsEntityGetResolver())
                    .deleteResolver(DictionaryWithItemsEntityStorIOSQLiteDeleteResolver())
                    .build())
            .build()
        // Both items end with 7, the same value as the dictionary's first field below.
        val items = listOf(DictionaryItemWithImageEntity(71, "Vegan", null, 7), DictionaryItemWithImageEntity(72, "Halal", null, 7))

        storIO.put().`object`(DictionaryWithItemsEntity(7, "Diet", items)).prepare().executeAsBlocking()

        val stored = storIO.get().listOfObjects(DictionaryWithItemsEntity::class.java)
            .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder().table("dictionary_with_items").build())
            .prepare().executeAsBlocking()
        // Only the items are compared, in their original order. listOf(items) also requires that
        // exactly one dictionary came back.
        assertEquals(listOf(items), stored.map { it.items })
    }

    @Test
    fun companyFeedFirstPageWithoutCategoryReplacesTheStoredThreads() {
        // The row is inserted with raw SQL, outside StorIO, so no type mapping for feed items is
        // needed to set up the stored thread.
        helper.writableDatabase.execSQL("INSERT INTO company_feed_item (company_feed_item_id) VALUES (1)")
        val storIO = DefaultStorIOSQLite.builder().sqliteOpenHelper(helper).build()

        // An empty list, a null second argument and true. The count below is 0 only if saveFeeds
        // deleted the row that was already there.
        CompanyFeedLocalDataStore(storIO, Gson()).saveFeeds(emptyList(), null, true)

        assertEquals(0, storIO.get().numberOfResults()
            .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder().table("company_feed_item").build())
            .prepare().executeAsBlocking())
    }
}
