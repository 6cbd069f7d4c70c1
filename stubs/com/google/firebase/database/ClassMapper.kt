// Stand-in for Firebase Realtime Database (not served): turns values and the app's model classes into tree nodes and back, by their bean getters, setters and public fields, honouring @PropertyName and @Exclude.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

/** Tree nodes: a TreeMap by key order for a node with children, else a String, Long, Double or Boolean; null is absent. */
internal object Values {

    /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
    val KEYS = Comparator<String> { a, b ->
        val x = a.toIntKey()
        val y = b.toIntKey()
        when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    private fun String.toIntKey(): Int? =
            if (this == "0" || matches(Regex("-?[1-9][0-9]{0,9}"))) toIntOrNull() else null

    fun path(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    fun at(node: Any?, path: List<String>): Any? {
        var n = node
        for (segment in path) n = (n as? Map<*, *>)?.get(segment) ?: return null
        return n
    }

    fun set(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        @Suppress("UNCHECKED_CAST")
        val map = if (node is Map<*, *>) TreeMap(node as Map<String, Any>) else TreeMap<String, Any>(KEYS)
        val child = set(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return if (map.isEmpty()) null else map
    }

    fun node(entries: Sequence<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(KEYS)
        for ((key, value) in entries) if (value != null) map[key] = value
        return if (map.isEmpty()) null else map
    }

    /** The order of values: null, false, true, numbers, strings, nodes with children. */
    fun compareValues(a: Any?, b: Any?): Int {
        fun rank(v: Any?) = when (v) {
            null -> 0
            false -> 1
            true -> 2
            is Number -> 3
            is String -> 4
            else -> 5
        }
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when (a) {
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    /** Maps become HashMaps, and maps whose keys are mostly the indices 0..n become lists. */
    fun toPlain(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val indices = node.keys.map { (it as String).toIntKey() }
        if (indices.all { it != null && it >= 0 }) {
            val max = indices.maxOf { it!! }
            if (max < 2 * node.size) {
                val list = ArrayList<Any?>(max + 1)
                for (i in 0..max) list.add(toPlain(node[i.toString()]))
                return list
            }
        }
        val map = HashMap<String, Any?>()
        for ((key, value) in node) map[key as String] = toPlain(value)
        return map
    }
}

internal object ClassMapper {

    private class Bean(type: Class<*>) {
        val getters = LinkedHashMap<String, Member>()
        val setters = HashMap<String, Member>()

        init {
            for (method in type.methods) {
                if (Modifier.isStatic(method.modifiers) || method.isBridge || method.isSynthetic ||
                        method.declaringClass == Any::class.java || method.isAnnotationPresent(Exclude::class.java)) continue
                val name = method.name
                val isBoolean = method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java
                if (method.parameterCount == 0 && method.returnType != Void.TYPE) {
                    when {
                        // putIfAbsent keeps the first member found for a name, where Firebase's
                        // mapper throws for conflicting getters.
                        name.length > 3 && name.startsWith("get") -> getters.putIfAbsent(propertyName(method, name.substring(3)), method)
                        name.length > 2 && name.startsWith("is") && isBoolean -> getters.putIfAbsent(propertyName(method, name.substring(2)), method)
                    }
                } else if (method.parameterCount == 1 && name.length > 3 && name.startsWith("set")) {
                    setters.putIfAbsent(propertyName(method, name.substring(3)), method)
                }
            }
            for (field in type.fields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) ||
                        field.isAnnotationPresent(Exclude::class.java)) continue
                val name = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
                getters.putIfAbsent(name, field)
                setters.putIfAbsent(name, field)
            }
        }

        /**
         * getURL gives "URL" here, as java.beans does; Firebase's mapper lowercases every leading
         * capital, giving "url".
         */
        private fun propertyName(method: Method, bare: String): String =
                method.getAnnotation(PropertyName::class.java)?.value
                        ?: if (bare.length > 1 && bare[1].isUpperCase() && bare[0].isUpperCase()) bare
                        else bare[0].lowercaseChar() + bare.substring(1)
    }

    private val beans = ConcurrentHashMap<Class<*>, Bean>()

    private fun bean(type: Class<*>) = beans.getOrPut(type) { Bean(type) }

    /** A value as a tree node; ServerValue.TIMESTAMP becomes now. */
    fun serialize(value: Any?, now: Long): Any? = when (value) {
        // Chars become strings and map keys go through toString here, where Firebase's mapper
        // throws on characters and on non-string map keys.
        null -> null
        is String, is Boolean -> value
        is Char -> value.toString()
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> value.toDouble().let { d ->
            if (d == Math.rint(d) && Math.abs(d) < 9.0E15) d.toLong() else d
        }
        is Map<*, *> ->
            if (value.size == 1 && value[".sv"] == "timestamp") now
            else Values.node(value.entries.asSequence().map { it.key.toString() to serialize(it.value, now) })
        is Collection<*> -> Values.node(value.asSequence().mapIndexed { i, v -> i.toString() to serialize(v, now) })
        is Array<*> -> Values.node(value.asSequence().mapIndexed { i, v -> i.toString() to serialize(v, now) })
        is Enum<*> -> value.name
        else -> Values.node(bean(value.javaClass).getters.entries.asSequence().map { (name, member) ->
            name to serialize(if (member is Method) member.invoke(value) else (member as Field).get(value), now)
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> convert(node: Any?, type: Type): T? = convertNode(node, type) as T?

    private fun convertNode(node: Any?, type: Type): Any? {
        if (node == null) return null
        return when (type) {
            is Class<*> -> convertClass(node, type)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    Map::class.java.isAssignableFrom(raw) -> convertMap(node, type.actualTypeArguments[1])
                    Collection::class.java.isAssignableFrom(raw) -> convertCollection(node, raw, type.actualTypeArguments[0])
                    else -> convertClass(node, raw)
                }
            }
            is WildcardType -> convertNode(node, type.upperBounds[0])
            is TypeVariable<*> -> convertNode(node, type.bounds[0])
            is GenericArrayType -> throw DatabaseException("Arrays are not supported, use Lists instead")
            else -> throw DatabaseException("Unknown type $type")
        }
    }

    private fun fail(node: Any, type: Class<*>): Nothing =
            throw DatabaseException("Failed to convert value of type ${node.javaClass.name} to ${type.simpleName}")

    private fun convertClass(node: Any, type: Class<*>): Any? {
        val number = node as? Number
        return when (type) {
            Any::class.java -> Values.toPlain(node)
            String::class.java -> node as? String ?: fail(node, type)
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> node as? Boolean ?: fail(node, type)
            java.lang.Long.TYPE, java.lang.Long::class.java -> number?.toLong() ?: fail(node, type)
            // toInt keeps the low 32 bits, so 4294967297 becomes 1; Firebase's mapper throws for
            // values outside the 32-bit range.
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> number?.toInt() ?: fail(node, type)
            java.lang.Double.TYPE, java.lang.Double::class.java -> number?.toDouble() ?: fail(node, type)
            java.lang.Float.TYPE, java.lang.Float::class.java -> number?.toFloat() ?: fail(node, type)
            // Short and Byte targets convert here, while Firebase's mapper rejects deserializing
            // to them.
            java.lang.Short.TYPE, java.lang.Short::class.java -> number?.toShort() ?: fail(node, type)
            java.lang.Byte.TYPE, java.lang.Byte::class.java -> number?.toByte() ?: fail(node, type)
            else -> when {
                type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == node } ?: fail(node, type)
                Map::class.java.isAssignableFrom(type) -> convertMap(node, Any::class.java)
                Collection::class.java.isAssignableFrom(type) -> convertCollection(node, type, Any::class.java)
                type.isArray -> throw DatabaseException("Arrays are not supported, use Lists instead")
                else -> convertBean(node as? Map<*, *> ?: throw DatabaseException(
                        "Can't convert object of type ${node.javaClass.name} to type ${type.name}"), type)
            }
        }
    }

    private fun convertMap(node: Any, valueType: Type): Map<String, Any?> {
        val map = node as? Map<*, *> ?: throw DatabaseException("Expected a Map while deserializing, but got a ${node.javaClass}")
        return HashMap<String, Any?>().apply { for ((key, value) in map) put(key as String, convertNode(value, valueType)) }
    }

    private fun convertCollection(node: Any, raw: Class<*>, elementType: Type): Collection<Any?> {
        val map = node as? Map<*, *> ?: throw DatabaseException("Expected a List while deserializing, but got a ${node.javaClass}")
        val values = map.values.map { convertNode(it, elementType) }
        return if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet(values) else ArrayList(values)
    }

    private fun convertBean(map: Map<*, *>, type: Class<*>): Any {
        val instance = try {
            type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
        }
        val bean = bean(type)
        for ((key, node) in map) {
            // Keys the class doesn't know are skipped.
            when (val member = bean.setters[key]) {
                is Method -> convertNode(node, member.genericParameterTypes[0])?.let { member.invoke(instance, it) }
                is Field -> convertNode(node, member.genericType)?.let { member.set(instance, it) }
            }
        }
        return instance
    }
}
