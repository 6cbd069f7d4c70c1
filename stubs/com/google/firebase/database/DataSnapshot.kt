// Stand-in for Firebase Realtime Database (not served): an immutable view of one node of the in-memory tree, and the node a transaction edits.
package com.google.firebase.database

class DataSnapshot internal constructor(private val reference: DatabaseReference, internal val node: Any?) {

    val key: String? get() = reference.key

    val ref: DatabaseReference get() = reference

    /** Plain values: Map, List, String, Long, Double or Boolean, as Firebase hands them out. */
    val value: Any? get() = Values.toPlain(node)

    fun <T> getValue(valueType: Class<T>): T? = ClassMapper.convert(node, valueType)

    fun <T> getValue(t: GenericTypeIndicator<T>): T? = ClassMapper.convert(node, t.type)

    fun exists(): Boolean = node != null

    fun child(path: String): DataSnapshot {
        var n = node
        for (segment in Values.path(path)) n = (n as? Map<*, *>)?.get(segment)
        return DataSnapshot(reference.child(path), n)
    }

    val childrenCount: Long get() = ((node as? Map<*, *>)?.size ?: 0).toLong()

    /** In the order of the query that produced this snapshot (by key for plain references). */
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.entries?.map { DataSnapshot(reference.child(it.key as String), it.value) }
                ?: emptyList()

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}

class MutableData internal constructor(val key: String?, internal var node: Any?) {

    var value: Any?
        get() = Values.toPlain(node)
        set(value) {
            node = ClassMapper.serialize(value, System.currentTimeMillis())
        }

    fun <T> getValue(valueType: Class<T>): T? = ClassMapper.convert(node, valueType)

    val children: Iterable<MutableData>
        get() = (node as? Map<*, *>)?.entries?.map { MutableData(it.key as String, it.value) } ?: emptyList()
}
