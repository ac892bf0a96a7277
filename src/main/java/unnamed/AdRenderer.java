package unnamed;

public class AdRenderer {
}
