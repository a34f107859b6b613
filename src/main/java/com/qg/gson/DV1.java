package com.qg.gson;

/**
 * Unchecked, so callers need not declare or catch it. The fixed serialVersionUID keeps serialized
 * instances compatible.
 */
public class DV1 extends RuntimeException {

  static final long serialVersionUID = -4086729973971783390L;

  /**
   * Creates an exception with the specified message.
   *
   * @param message detailed message for this exception.
   */
  public DV1(String message) {
    super(message);
  }

  /**
   * Creates an exception with the specified message and cause.
   *
   * @param message detailed message for this exception.
   * @param cause the cause of this exception.
   */
  public DV1(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates an exception with the specified cause.
   *
   * @param cause the cause of this exception.
   */
  public DV1(Throwable cause) {
    super(cause);
  }
}
