package client.data;

// Contains the data for the arena that is not stored on the server

public class LocalArenaData extends LocalData
{
}
