package plugin;

/**
 * Signals that a CSV header lacks a required column. The dialog shows it as a warning.
 */
public class InvalidFileTypeException extends Exception {

  private static final long serialVersionUID = -119355093008848138L;
  

  
  
  /**
   * Constructs the exception.
   * 
   * @param message the detail message
   */
  public InvalidFileTypeException(String message){
    super(message);
  }
  
}
