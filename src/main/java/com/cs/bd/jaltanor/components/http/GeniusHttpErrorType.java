package com.cs.bd.jaltanor.components.http;

/**
 * Kind of a failed request: netError when no response arrived, serverError for a bad status or a
 * body that could not be parsed.
 */
public enum GeniusHttpErrorType {
    netError,
    serverError
}
