import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 * An image placed on a canvas: the icon and its place and size there.
 */
public class ImageHolder
{

    private ImageIcon image;
    private Rectangle bounds;

    public ImageHolder(ImageIcon image, Rectangle bounds)
    {
        this.image=image;
        this.bounds=bounds;
    }

    public ImageIcon getImage()
    {
        return image;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }
}
