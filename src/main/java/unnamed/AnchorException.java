/*
 * Defines an unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public class AnchorException extends RuntimeException
{
    public AnchorException(String message)
    {
        super(message);
    }
}
