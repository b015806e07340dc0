package error;

public abstract class ErrorSource
{
    public abstract Throwable getThrowable();
}
