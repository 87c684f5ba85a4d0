// Replacement for the supplier's REST server, which can't be had here: it serves every endpoint of
// model/ApiService.kt on this machine from data it keeps in memory, seeded from stubs/server/seed.json.
// Every answer is computed from that data and from what the app sends.
// Start: SupplierServer(port).start(), or main(port) from the command line.
package com.welbedor.leverre.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class SupplierServer(port: Int = 0, seed: File = File("stubs/server/seed.json")) {
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val data = JsonParser.parseString(seed.readText()).asJsonObject
    private val products = data["products"].asJsonArray.map { it.asJsonObject }
    private val shops = data["shops"].asJsonArray.map { it.asJsonObject }.toMutableList()
    private var lineId = 0
    private val orders = data["orders"].asJsonArray.map { it.asJsonObject }.onEach { order ->
        // seeded lines name their product by id
        order.add("sell_lines", JsonArray().apply {
            order["lines"].asJsonArray.map { it.asJsonObject }.forEach { line ->
                add(sellLine(products.first { it["id"].asInt == line["product_id"].asInt }, line["quantity"].asInt))
            }
        })
        order.remove("lines")
    }.toMutableList()
    private val tokens = mutableMapOf<String, Int>()
    private val logos = mutableMapOf<String, ByteArray>()
    private val pageSize = data["page_size"].asInt

    val url: String get() = "http://localhost:${server.address.port}/"

    fun start(): SupplierServer = apply {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private class Request(val method: String, val path: String, val query: Map<String, String>,
                          val token: String?, val contentType: String, val body: ByteArray)

    private class Answer(val code: Int, val json: JsonElement? = null, val bytes: ByteArray? = null)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val auth = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            route(Request(exchange.requestMethod, exchange.requestURI.path.trim('/'), query,
                auth?.ifEmpty { null }, exchange.requestHeaders.getFirst("Content-Type") ?: "",
                exchange.requestBody.readBytes()))
        } catch (e: Exception) {
            Answer(500, failure(e.toString()))
        }
        val bytes = answer.bytes ?: answer.json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer.bytes != null) "image/png" else "application/json")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Request): Answer = when ("${r.method} ${r.path}") {
        "GET globals" -> Answer(200, success(data["globals"]))
        "GET sliders" -> Answer(200, success(data["sliders"]))
        "GET products" -> Answer(200, page(products.filter { p ->
            (r.query["category_id"]?.toIntOrNull()?.let { id ->
                listOf("category", "sub_category").any { p.obj(it)?.get("id")?.asInt == id }
            } ?: true) && (r.query["keyword"]?.let { p["name"].asString.contains(it, ignoreCase = true) } ?: true)
        }, r))
        "GET products/recommended" -> Answer(200, page(products.filter { it["recommended"].asBoolean }, r))
        "GET products/most-selling" -> Answer(200, page(products.sortedByDescending { it["sold"].asInt }, r))
        "GET products/recent-products" -> Answer(200, page(products.sortedByDescending { it["id"].asInt }, r))
        "POST auth/login" -> login(formField(r.body, "mobile") ?: "")
        "POST auth/register" -> register(r)
        "GET me" -> shopOf(r)?.let { Answer(200, success(profile(it))) } ?: unauthorized()
        "POST me" -> shopOf(r)?.let { updateProfile(it, r) } ?: unauthorized()
        "GET orders/my-orders" -> shopOf(r)?.let { shop ->
            Answer(200, page(orders.filter { it["shop_id"].asInt == shop["id"].asInt &&
                    (r.query["status"]?.let { s -> it["status"].asString == s } ?: true) }
                .sortedByDescending { it["id"].asInt }.map { order(it) }, r))
        } ?: unauthorized()
        "POST orders/checkout" -> shopOf(r)?.let { checkout(it, r) } ?: refused(401, "Unauthenticated.")
        "POST orders/update" -> shopOf(r)?.let { updateOrder(it, r) } ?: refused(401, "Unauthenticated.")
        "POST orders/cancel" -> shopOf(r)?.let { cancelOrder(it, r.query["order_id"]) } ?: refused(401, "Unauthenticated.")
        else -> if (r.method == "GET" && r.path.startsWith("logos/") && logos.containsKey(r.path))
            Answer(200, bytes = logos[r.path]) else Answer(404, failure("Not found: ${r.path}"))
    }

    private fun login(mobile: String): Answer {
        val shop = shops.find { it["mobile"].asString == mobile }
            ?: return Answer(422, failure("The mobile number $mobile is not registered"))
        return Answer(200, signedIn(shop, "Welcome back"))
    }

    private fun register(r: Request): Answer {
        val mobile = r.query["mobile"].orEmpty()
        if (mobile.isEmpty()) return Answer(422, failure("The mobile field is required"))
        if (shops.any { it["mobile"].asString == mobile })
            return Answer(422, failure("The mobile $mobile has already been taken"))
        val globals = data["globals"].asJsonObject
        val province = globals["provinces"].asJsonArray.map { it.asJsonObject }
            .find { it["id"].asString == r.query["province_id"] }
        val shop = JsonObject().apply {
            addProperty("id", (shops.maxOfOrNull { it["id"].asInt } ?: 0) + 1)
            addProperty("mobile", mobile)
            addProperty("first_name", r.query["first_name"])
            addProperty("last_name", r.query["last_name"])
            addProperty("address", r.query["address"])
            addProperty("birthdate", r.query["birthdate"])
            add("province", province?.deepCopy()?.apply { remove("areas") })
            add("area", province?.get("areas")?.asJsonArray?.find { it.asJsonObject["id"].asString == r.query["area_id"] })
            add("business_type", globals["business_types"].asJsonArray
                .find { it.asJsonObject["id"].asString == r.query["business_type_id"] })
        }
        saveLogo(shop, r)
        shops += shop
        return Answer(200, signedIn(shop, "Registered"))
    }

    private fun updateProfile(shop: JsonObject, r: Request): Answer {
        mapOf("first_name" to "first_name", "last_name" to "last_name", "address_line_1" to "address",
            "birthdate" to "birthdate").forEach { (param, field) ->
            r.query[param]?.let { shop.addProperty(field, it) }
        }
        saveLogo(shop, r)
        return Answer(200, success(profile(shop)).apply { addProperty("message", "Profile updated") })
    }

    private fun checkout(shop: JsonObject, r: Request): Answer {
        val body = JsonParser.parseString(String(r.body)).asJsonObject
        val lines = body["products"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        if (lines.isEmpty()) return refused(422, "The order has no products")
        val sellLines = JsonArray()
        for (line in lines) {
            val product = productOf(line) ?: return refused(422, "Unknown product")
            val quantity = line["quantity"].asInt
            if (quantity <= 0 || quantity > product["quantity"].asInt)
                return refused(422, "${product["name"].asString}: only ${product["quantity"].asInt} in stock")
            sellLines.add(sellLine(product, quantity))
        }
        sellLines.forEach { stock(it.asJsonObject, -it.asJsonObject["quantity"].asInt) }
        val order = JsonObject().apply {
            addProperty("id", (orders.maxOfOrNull { it["id"].asInt } ?: 0) + 1)
            addProperty("shop_id", shop["id"].asInt)
            addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
            addProperty("shipping_address", body["shipping_address"]?.asString)
            addProperty("note", body["note"]?.asString)
            add("business_location", data["globals"].asJsonObject["business_locations"].asJsonArray
                .find { it.asJsonObject["id"].asString == body["business_location_id"]?.asString })
            addProperty("order_type", "delivery")
            addProperty("status", "pending")
            addProperty("shipping_status", "ordered")
            add("sell_lines", sellLines)
        }
        orders += order
        return Answer(200, done("Order #${order["id"].asInt} sent"))
    }

    private fun updateOrder(shop: JsonObject, r: Request): Answer {
        val body = JsonParser.parseString(String(r.body)).asJsonObject
        val order = pendingOrder(shop, body["order_id"]?.asString) ?: return refused(422, "Only a pending order can be changed")
        val lines = order["sell_lines"].asJsonArray.map { it.asJsonObject }
        val wanted = body["products"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val changes = lines.associateWith { line ->
            wanted.find { it["variation_id"]?.asInt == line.obj("product")!!["variation"].asInt }?.get("quantity")?.asInt
                ?: line["quantity"].asInt
        }
        for ((line, quantity) in changes) {
            val product = products.first { it["id"].asInt == line.obj("product")!!["id"].asInt }
            if (quantity < 0 || quantity > product["quantity"].asInt + line["quantity"].asInt)
                return refused(422, "${product["name"].asString}: only ${product["quantity"].asInt + line["quantity"].asInt} in stock")
        }
        val kept = JsonArray()
        for ((line, quantity) in changes) {
            stock(line, line["quantity"].asInt - quantity)
            if (quantity > 0) kept.add(line.apply { addProperty("quantity", quantity) })
        }
        if (kept.isEmpty) return refused(422, "The order has no products")
        order.add("sell_lines", kept)
        return Answer(200, done("Order #${order["id"].asInt} updated"))
    }

    private fun cancelOrder(shop: JsonObject, id: String?): Answer {
        val order = pendingOrder(shop, id) ?: return refused(422, "Only a pending order can be cancelled")
        order["sell_lines"].asJsonArray.forEach { stock(it.asJsonObject, it.asJsonObject["quantity"].asInt) }
        order.addProperty("status", "cancelled")
        return Answer(200, done("Order #${order["id"].asInt} cancelled"))
    }

    // ---- data helpers

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun shopOf(r: Request) = r.token?.let { tokens[it] }?.let { id -> shops.find { it["id"].asInt == id } }

    private fun productOf(line: JsonObject) = products.find { it["variation"].asInt == line["variation_id"]?.asInt }

    private fun pendingOrder(shop: JsonObject, id: String?) = orders.find {
        it["id"].asString == id && it["shop_id"].asInt == shop["id"].asInt && it["status"].asString == "pending"
    }

    private fun sellLine(product: JsonObject, quantity: Int) = JsonObject().apply {
        addProperty("id", ++lineId)
        add("product", product.deepCopy())
        addProperty("quantity", quantity)
        addProperty("unit_price", product["price_inc_tax"].asDouble)
    }

    /** Puts count back into the stock of the line's product (a negative count takes it out). */
    private fun stock(line: JsonObject, count: Int) {
        val product = products.first { it["id"].asInt == line.obj("product")!!["id"].asInt }
        product.addProperty("quantity", product["quantity"].asInt + count)
        product.addProperty("sold", product["sold"].asInt - count)
    }

    private fun order(order: JsonObject) = order.deepCopy().apply {
        addProperty("final_total", Math.round(get("sell_lines").asJsonArray.sumOf {
            it.asJsonObject["unit_price"].asDouble * it.asJsonObject["quantity"].asInt
        } * 100) / 100.0)
    }

    private fun profile(shop: JsonObject) = shop.deepCopy().apply {
        addProperty("name", "${shop["first_name"]?.asString.orEmpty()} ${shop["last_name"]?.asString.orEmpty()}".trim())
        shop["logo_id"]?.let { addProperty("logo", url + it.asString) }
    }

    private fun saveLogo(shop: JsonObject, r: Request) {
        val logo = multipartFile(r, "logo") ?: return
        val id = "logos/" + UUID.randomUUID()
        logos[id] = logo
        shop.addProperty("logo_id", id)
    }

    private fun signedIn(shop: JsonObject, message: String): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = shop["id"].asInt
        return success(profile(shop)).apply {
            addProperty("token", token)
            addProperty("message", message)
        }
    }

    private fun success(data: JsonElement?) = JsonObject().apply {
        addProperty("status", true)
        add("data", data)
    }

    private fun failure(message: String) = JsonObject().apply {
        addProperty("status", false)
        addProperty("message", message)
    }

    private fun done(message: String) = JsonObject().apply {
        addProperty("message", message)
        addProperty("success", true)
        addProperty("status", true)
    }

    /** The error body that checkout, update and cancel answer: status false and data the message. */
    private fun refused(code: Int, message: String) = Answer(code, JsonObject().apply {
        addProperty("status", false)
        addProperty("data", message)
    })

    private fun unauthorized() = Answer(401, failure("Unauthenticated."))

    private fun page(list: List<JsonObject>, r: Request): JsonObject {
        val page = r.query["page"]?.toIntOrNull() ?: 1
        val items = JsonArray().apply { list.drop((page - 1) * pageSize).take(pageSize).forEach(::add) }
        val inner = success(items).apply {
            add("meta", JsonObject().apply {
                addProperty("current_page", page)
                addProperty("lastPage", maxOf(1, (list.size + pageSize - 1) / pageSize))
            })
        }
        return success(inner)
    }

    private fun formField(body: ByteArray, name: String) = String(body).split("&")
        .find { it.substringBefore("=") == name }?.let { URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** The bytes of the multipart part with a file under name, if the request has one. */
    private fun multipartFile(r: Request, name: String): ByteArray? {
        val boundary = r.contentType.substringAfter("boundary=", "").ifEmpty { return null }
        val text = String(r.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").find { it.contains("name=\"$name\"") && it.contains("filename=") }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SupplierServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("supplier server on ${server.url}")
        }
    }
}
