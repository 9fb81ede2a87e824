// Stand-in for AndEngine GLES2 (org.andengine): a node of the entity tree (position, size, scale, children, modifiers; colour and blending are accepted only).
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * A tree node whose update step runs its handlers, then its modifiers, then its children over
 * copy-on-write lists; colour and blending are ignored here, whereas AndEngine keeps the colour an
 * entity is given.
 */
public class Entity {
	// Copy-on-write lists: a handler or a touch may attach or detach entities while a step iterates them.
	private final List<Entity> mChildren = new CopyOnWriteArrayList<>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
	private final List<IEntityModifier> mModifiers = new CopyOnWriteArrayList<>();
	private volatile Entity mParent;
	private volatile float mX, mY, mWidth, mHeight, mScale = 1;
	private volatile boolean mVisible = true;

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(float pX) { this.mX = pX; }
	public void setY(float pY) { this.mY = pY; }

	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }

	protected void setSize(float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public boolean isVisible() { return this.mVisible; }
	public void setVisible(boolean pVisible) { this.mVisible = pVisible; }
	public void setScale(float pScale) { this.mScale = pScale; }

	public void setColor(float pRed, float pGreen, float pBlue) { }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { }
	public void setBlendFunction(int pSource, int pDestination) { }

	public Entity getParent() { return this.mParent; }
	public boolean hasParent() { return this.mParent != null; }
	public int getChildCount() { return this.mChildren.size(); }
	public Entity getChildByIndex(int pIndex) { return this.mChildren.get(pIndex); }

	/** An entity that already has a parent is moved here. */
	public void attachChild(Entity pEntity) {
		// Moving an entity that already has a parent differs from AndEngine, whose attachChild
		// throws IllegalStateException in that case.
		Entity parent = pEntity.mParent;
		if (parent != null) {
			parent.detachChild(pEntity);
		}
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public void detachChild(Entity pEntity) {
		if (pEntity != null && this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
		}
	}

	public void detachChildren() {
		for (Entity child : this.mChildren) {
			this.detachChild(child);
		}
	}

	public void registerEntityModifier(IEntityModifier pModifier) { this.mModifiers.add(pModifier); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { this.mUpdateHandlers.add(pHandler); }

	/** One step: update handlers, then modifiers, then children. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : this.mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier modifier : this.mModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mModifiers.remove(modifier);
			}
		}
		for (Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Visible again at scale 1, and the same for the children. */
	public void reset() {
		this.mVisible = true;
		this.mScale = 1;
		for (Entity child : this.mChildren) {
			child.reset();
		}
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** left, top, right, bottom in scene coordinates, scaled about the centre. */
	private float[] getSceneRectangle() {
		// Only the parents' x and y are added here, whereas AndEngine maps through each parent's
		// full transform, including scale and rotation.
		float x = this.mX, y = this.mY;
		for (Entity parent = this.mParent; parent != null; parent = parent.mParent) {
			x += parent.mX;
			y += parent.mY;
		}
		float halfWidth = this.mWidth * this.mScale / 2, halfHeight = this.mHeight * this.mScale / 2;
		float centerX = x + this.mWidth / 2, centerY = y + this.mHeight / 2;
		return new float[] { centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight };
	}

	public boolean contains(float pX, float pY) {
		float[] r = this.getSceneRectangle();
		return pX >= r[0] && pX <= r[2] && pY >= r[1] && pY <= r[3];
	}

	public boolean collidesWith(Entity pOther) {
		float[] a = this.getSceneRectangle(), b = pOther.getSceneRectangle();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] r = this.getSceneRectangle();
		return new float[] { (pX - r[0]) / this.mScale, (pY - r[1]) / this.mScale };
	}
}
