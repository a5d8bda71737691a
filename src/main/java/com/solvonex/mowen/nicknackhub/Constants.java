/*
 * Declares an empty final class with no members.
 */
package com.solvonex.mowen.nicknackhub;

public final class Constants
{
}
