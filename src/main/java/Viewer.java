/*
 * Shows a fixed-size preview window centred on a parent frame and paints a Vector of ImageHolder
 * entries into it, scaling their bounds from the base size to the window size. The constructor
 * sizes the frame and then calls newImages, which stores the Vector, centres the window, shows it
 * and repaints.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Viewer extends JFrame
{

    private Vector images;
    /**
     * ww and hh are the drawing size; ww1 and hh1 are the base size that the bounds are given in.
     */
    private int ww,hh,ww1,hh1;
    
    public Viewer(int width, int height, Vector newImages,JFrame parent,java.awt.Color bg)
    {
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        java.net.URL imgURL;
        imgURL = Viewer.class.getResource("wormy.png");
        this.setIconImage(new ImageIcon(imgURL).getImage());
        ww=width;hh=height;ww1=width;hh1=height;
        // enlarge the preview while it fits, then shrink it back if it exceeds 1000x770
        int factor=1;
        // For 200x150 the first pass gives 400x300; 400*3 is not under 1000, so the loop stops.
        while(ww*(factor+1)<1000 && hh*(factor+1)<770)
        {
            factor++;
            ww*=factor;
            hh*=factor;
        }
        factor=1;
        while(ww/factor>1000 || hh/factor>770)
        {
            factor++;
        }
        ww/=factor;hh/=factor;
        // The extra 8 and 27 pixels match the 4 and 23 offsets used in paint.
        setSize(ww+8,hh+27);
        setResizable(false);
        setTitle("Preview");
        setBackground(bg);
        newImages(newImages,parent); 
    }

    public void newImages(Vector newImages,JFrame parent)
    {
        setImages(newImages);
        Rectangle rec=parent.getBounds();
        Rectangle rec2=getBounds();
        setLocation(rec.x+(rec.width/2-rec2.width/2),rec.y+(rec.height/2-rec2.height/2));
        setVisible(true);
        repaint();
    }

    public Vector getImages()
    {
        return images;
    }

    private void setImages(Vector newImages)
    {
        images=newImages;
    }
    public void paint(Graphics g)
    {
        g.setColor(Color.black);
        g.fillRect(0,0,ww+8,hh+27);
        int imw,imh;
        // Starts at size-2, so the last element is never drawn.
        for (int i=getImages().size()-2;i>=0;i--)
        {
            // Multiplying before dividing keeps integer precision; both sizes are clamped to at
            // least 1.
            imw=(((ImageHolder)(getImages().get(i))).getBounds().width)*ww/ww1*2;
            imw=imw>0?imw:1;
            imh=(((ImageHolder)(getImages().get(i))).getBounds().height)*hh/hh1*2;
            imh=imh>0?imh:1;
            g.drawImage(((ImageHolder)(getImages().get(i))).getImage().getImage(),(((ImageHolder)(getImages().get(i))).getBounds().x)*ww/ww1+4,(((ImageHolder)(getImages().get(i))).getBounds().y)*hh/hh1+23, imw,imh,null);
        }
    }
}
