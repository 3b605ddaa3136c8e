/*
 * Holds a server's name and link, with a converter from CoreApplication.ServerInfo.
 */
package com.velsator.core.model

import com.velsator.core.CoreApplication

/**
 * Данные об сервере
 * @param serverName Наименование сервера
 * @param serverLink Ссылка на сервер
 */

data class Server(
    var serverName: String = "",
    var serverLink: String = "",
)

/**
 * Passes name and link by position, so name fills serverName and link fills serverLink.
 */
fun CoreApplication.ServerInfo.toServerName(): Server {
    return Server(
        this.name,
        this.link,
    )
}
