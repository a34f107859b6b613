/*
 * A RuntimeException subclass whose three constructors pass a message, a cause, or both straight
 * to the superclass, so it can be thrown anywhere without a throws clause.
 */
package com.qg.gson;

/**
 * Unchecked, so callers need not declare or catch it. The fixed serialVersionUID keeps serialized
 * instances compatible.
 */
public class JsonParseException extends RuntimeException {

  static final long serialVersionUID = -4086729973971783390L;

  /**
   * Creates an exception with the specified message.
   *
   * @param message detailed message for this exception.
   */
  public JsonParseException(String message) {
    super(message);
  }

  /**
   * Creates an exception with the specified message and cause.
   *
   * @param message detailed message for this exception.
   * @param cause the cause of this exception.
   */
  public JsonParseException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates an exception with the specified cause.
   *
   * @param cause the cause of this exception.
   */
  public JsonParseException(Throwable cause) {
    // With only a cause, the message becomes cause.toString(), or null when the cause is null.
    super(cause);
  }
}
